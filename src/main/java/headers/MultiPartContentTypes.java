/*
 * Creates eight parameterless multipart content types when the class loads. Only form-data is
 * kept, in FormData, and the other seven are created but not stored.
 */
package headers;

import kotlin.collections.EmptyList;

public abstract class MultiPartContentTypes {
    public static final ContentTypeMatcher FormData;

    static {
        // The same empty list is reassigned before each constructor, so every type is built with
        // no parameters.
        EmptyList emptyList;
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "*", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "mixed", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "alternative", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "related", emptyList);
        emptyList = EmptyList.INSTANCE;
        FormData = new ContentTypeMatcher("multipart", "form-data", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "signed", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "encrypted", emptyList);
        emptyList = EmptyList.INSTANCE;
        new ContentTypeMatcher("multipart", "byteranges", emptyList);
    }

}
