package unnamed;

/** Placeholder class for application specific information.
 * 
 */
public final class AppConfig {
	/** Application context.
	 * 
	 */
	private AppManager app;
	
	/** The current mode.
	 * 
	 */
	private int mode = 0;
	
	/* Device region.
	 * 
	 */
	public static int deviceType = 100;
	
	/** Version information.
	 * 
	 */
	public static String versionInfo = "SW: 110223_1345 - V: 2.0.0 - C: " + AppConfig.deviceType;
	
	/** Resource files.
	 * 
	 * Used for paths in resource files.
	 */
	public static String goActiveImage = "/images/go_active.png";
	public static String skipActiveImage = "/images/skip_active.png";
	public static String newSudokuImage = "/images/new_sudoku.png";
	public static String savedSudokuImage = "/images/saved_sudoku.png";
	public static String solverImage = "/images/solver.png";
	public static String helpImage = "/images/help.png";
	public static String settingsImage = "/images/settings.png";
	public static String aboutImage = "/images/about.png";
	public static String moreAppsImage = "/images/more_apps.png";
	public static String freeDownloadImage = "/images/free_download.png";
	public static String failureIconImage = "/images/failureIcon.png";
	public static String trueIconImage = "/images/trueIcon.png";
	public static String informationIconImage = "/images/informationIcon.png";
	public static String logoImage = "/images/logo.png";
	public static String loadImage = "/images/load.png";
	public static String sudokuTitleImage = "/images/sudokutitle.png";
	public static String solverTitleImage = "/images/solvertitle.png";
	public static String forwardImage = "/images/forward.png";
	public static String backwardImage = "/images/backward.png";
	public static String cleanFieldImage = "/images/clean_field.png";
	
	/** The instance used for retrieving localized strings.
	 * 
	 */
	private LocalizedStrings handler;
	
	/** Constructor, the instantiations happen here.
	 * 
	 */
	public AppConfig(AppManager context) {
		app = context;
		
		// Detect the device region - The result is stored in a public static variable
		int regionId = app.getRegionCode();
		
		// Region codes other than 101 and 102 count as 100. The value is static, so the last
		// AppConfig created sets it for all.
		switch (regionId) {
		case 101:
			deviceType = 101;
			break;
		case 102:
			deviceType = 102;
			break;
		default:
			deviceType = 100;
			break;
		}
		// The version line ends with the region, which is known only now
		versionInfo = versionInfo.substring(0, versionInfo.lastIndexOf(' ') + 1) + deviceType;
		// end region detection
		
		// Get the localization (application main) mode
		this.mode = app.getScreen().getScore();
		
		// Create the string handler
		createHandler();
	}
	
	/** Sets the application mode.
	 * 
	 * Calls reset() on the screen.
	 * 
	 * @param mode The new mode.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
		// The screen keeps the requested mode even when createHandler() falls back to mode 0.
		app.getScreen().setScore(mode);
		
		// Reset the data
		app.getScreen().save();
		
		// Create the new handler
		createHandler();
	}
	
	/*----------------------------------------------*
	 * Mode handling.
	 *----------------------------------------------*/
	
	private void createHandler() {
		
		// Fall back to mode 0 where the device region doesn't support the mode
		if (deviceType == 100) {
			if (mode == 6 || mode == 7 || mode == 8) {
				mode = 0;
			}
		}
		else if (deviceType == 101) {
			if (mode == 7 || mode == 8) {
				mode = 0;
			}
		}
		else if (deviceType == 102) {
			if (mode == 6) {
				mode = 0;
			}
		}
		
		switch (mode) {
		case 1:
			handler = new GermanStrings();
			break;
			
		case 2:
			handler = new FrenchResources();
			break;
			
		case 3:
			handler = new ItalianStrings();
			break;
			
		case 4:
			handler = new SpanishStrings();
			break;
			
		case 5:
			handler = new PortugueseStrings();
			break;
			
		case 6:
			handler = new ModeSix();
			break;
		case 7:
			handler = new AppStrings();
			break;
		case 8:
			handler = new SudokuStrings(); 
			break;
			
		default:
			handler = new EnglishStrings();
			break;
		}
	}
	
	public final LocalizedStrings getHandler() {
		
		// Created on first use if the constructor has not done it yet.
		if (handler == null) {
			createHandler();
		}
		
		return handler;
	}
	
	public final boolean isExtendedMode() {
		boolean result = false;
		
		// Only modes 7 and 8 are extended; the flag is passed to the text image helpers.
		if (mode == 7 || mode == 8) {
			result = true;
		}
		
		return result;
	}
}
// AppConfig
