package unnamed;

import app.text.TextHelper;

public abstract class StringHash {

    /**
     * Delegates to {@link TextHelper#hashScale} with a factor of 31.
     */
    public static int hash(String text, int offset) {
        // Every caller gets the same factor 31; the offset passes through unchanged.
        return TextHelper.hashScale(text, offset, 31);
    }
}
