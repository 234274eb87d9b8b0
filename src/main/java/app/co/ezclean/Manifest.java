package app.co.ezclean;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.co.ezclean.permission.C2D_MESSAGE";
  }
}
