package unnamed;

/** Placeholder class for application specific information.
 * 
 */
public final class AppConfig {
	/** Application context.
	 * 
	 */
	private AppManager app;
	
	/** The current language code.
	 * 
	 */
	private int language = 0;
	
	/* Device region.
	 * 
	 */
	public static int regionCode = 100;
	
	/** Version information.
	 * 
	 */
	public static String versionInfo = "SW: 110223_1345 - V: 2.0.0 - C: " + AppConfig.regionCode;
	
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
	private LocalizedStrings strings;
	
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
			regionCode = 101;
			break;
		case 102:
			regionCode = 102;
			break;
		default:
			regionCode = 100;
			break;
		}
		// The version line ends with the region, which is known only now
		versionInfo = versionInfo.substring(0, versionInfo.lastIndexOf(' ') + 1) + regionCode;
		// end region detection
		
		// Get the stored language code
		this.language = app.getSettings().getLanguage();
		
		// Create the strings
		createStrings();
	}
	
	/** Sets the application language.
	 * 
	 * Saves it in the settings store.
	 * 
	 * @param language The new language code.
	 */
	public final void setLanguage(int language) {
		this.language = language;
		// The settings store keeps the requested code even when createStrings() falls back to language 0.
		app.getSettings().setLanguage(language);
		
		// Reset the data
		app.getSettings().save();
		
		// Create the new strings
		createStrings();
	}
	
	/*----------------------------------------------*
	 * Mode handling.
	 *----------------------------------------------*/
	
	private void createStrings() {
		
		// Fall back to language 0 where the device region doesn't support the language
		if (regionCode == 100) {
			if (language == 6 || language == 7 || language == 8) {
				language = 0;
			}
		}
		else if (regionCode == 101) {
			if (language == 7 || language == 8) {
				language = 0;
			}
		}
		else if (regionCode == 102) {
			if (language == 6) {
				language = 0;
			}
		}
		
		switch (language) {
		case 1:
			strings = new GermanStrings();
			break;
			
		case 2:
			strings = new FrenchStrings();
			break;
			
		case 3:
			strings = new ItalianStrings();
			break;
			
		case 4:
			strings = new SpanishStrings();
			break;
			
		case 5:
			strings = new PortugueseStrings();
			break;
			
		case 6:
			strings = new RussianStrings();
			break;
		case 7:
			strings = new TraditionalChineseStrings();
			break;
		case 8:
			strings = new SimplifiedChineseStrings(); 
			break;
			
		default:
			strings = new EnglishStrings();
			break;
		}
	}
	
	public final LocalizedStrings getStrings() {
		
		// Created on first use if the constructor has not done it yet.
		if (strings == null) {
			createStrings();
		}
		
		return strings;
	}
	
	public final boolean isExtendedMode() {
		boolean result = false;
		
		// Only languages 7 and 8 are extended; the flag is passed to the text image helpers.
		if (language == 7 || language == 8) {
			result = true;
		}
		
		return result;
	}
}
// AppConfig
