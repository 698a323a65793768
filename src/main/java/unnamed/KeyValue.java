package unnamed;

/**
 * Class for key=value
 */
final public class KeyValue
{
    /**
     * The key portion of a key=value pair.
     */
    public String key;

    /**
     * The value portion of a key=value pair.
     */
    public String value;

    /**
     * Two strings to store data from key=value data
     * @param key
     * @param value
     */
    public KeyValue(final String key, final String value)
    {
        // Both fields are public and mutable, and neither argument is checked for null.
        this.key = key;
        this.value = value;
    }
}
