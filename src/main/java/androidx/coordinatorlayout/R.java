package androidx.coordinatorlayout;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {

         public static final int[] CoordinatorLayoutAttrs = new int[] {
            16842931,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968806,
         };
    }
}
