package androidx.core;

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

         public static final int[] FontFamilyAttrs = new int[] {
             16843173,
             16843551,
             16844359,
             2130968621,
             2130968797,
         };

         public static final int[] TextAppearanceAttrs = new int[] {
             2130968763,
             2130968764,
             2130968765,
             2130968766,
             2130968767,
             2130968768,
             2130968769,
             2130968770,
         };

         public static final int[] ListPreferenceAttrs = new int[] {
             16844082,
             16844083,
             16844095,
             16844143,
             16844144,
             2130968761,
             2130968771,
             2130968772,
             2130968773,
             2130968973,
         };

         public static final int[] PopupAttrs = new int[] {
             16843165,
             16843166,
             16843169,
             16843170,
             16843171,
             16843172,
             16843265,
             16843275,
             16844048,
             16844049,
             16844050,
             16844051,
         };

         public static final int[] ColorStateAttrs = new int[] {
             16843173,
             16844052,
         };
    }
}
