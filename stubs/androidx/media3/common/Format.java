// Stand-in for androidx.media3 (common): a media format built from its builder.
package androidx.media3.common;

public final class Format {
    public final String id;
    public final String sampleMimeType;

    public Format(Builder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
    }

    public static final class Builder {
        public String id;
        public String sampleMimeType;
    }
}
