package velrato.android.features.common;

public final class R {

  public static final class anim {
  }
  public static final class animator {
  }
  public static final class array {
  }
  public static final class attr {
  }
  public static final class bool {
  }
  public static final class color {
  }
  public static final class dimen {
  }
  public static final class drawable {
  }
  public static final class font {
  }
  public static final class id {
  }
  public static final class integer {
  }
  public static final class interpolator {
  }
  public static final class layout {
  }
  public static final class menu {
  }
  public static final class plurals {
  }
  public static final class raw {
  }
  public static final class string {
  }
  public static final class style {
  }
  public static final class styleable {
    public static final int[] ThreeAttributeStyle = { 2130968843, 2130968844, 2130968845 };
    public static final int[] OneAttributeStyle = { 2130969848 };
    public static final int[] FourAttributeStyle = { 2130969173, 2130969517, 2130969677, 2130969845 };
    // Includes android:orientation and android:background
    public static final int[] LayoutStyle = { 16842948, 16842964, 2130968804, 2130968839, 2130968841, 2130968842, 2130969528, 2130969569, 2130969651 };
    public static final int[] EightAttributeStyle = { 2130968631, 2130969561, 2130969564, 2130969636, 2130969638, 2130969679, 2130969680, 2130969761 };
    public static final int[] TwoAttributeStyle = { 2130969296, 2130969586 };
    public static final int[] FiveAttributeStyle = { 2130968677, 2130968836, 2130968837, 2130968965, 2130969841 };
    public static final int[] SingleAttributeStyle = { 2130968935 };
    public static final int[] EightAttributeViewStyle = { 2130969133, 2130969164, 2130969166, 2130969167, 2130969168, 2130969321, 2130969796, 2130969797 };
  }
  public static final class xml {
  }
}
