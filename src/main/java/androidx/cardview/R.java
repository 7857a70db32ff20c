package androidx.cardview;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {

         public static final int[] CardViewAttrs = new int[] {
            16843071,
            16843072,
            2130968654,
            2130968655,
            2130968656,
            2130968657,
            2130968658,
            2130968659,
            2130968704,
            2130968705,
            2130968706,
            2130968707,
            2130968708,
         };
    }
}
