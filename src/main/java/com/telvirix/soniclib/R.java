package com.telvirix.soniclib;

public final class R {

  private R() {
  }

  public static final class style {
    public static int MainLauncher = 2132017507;
    public static int MainLauncherBase = 2132017508;
    private style() { }
  }

  public static final class string {
    public static int app_name = 2131951660;
    private string() { }
  }

  public static final class drawable {
    public static int launch_screen = 2131231387;
    public static int splash_background = 2131231772;
    public static int empty = 2131231193;
    public static int tile2_company_logo_01 = 2131231775;
    public static int shortcut_important = 2131231771;
    public static int shortcut_feedback2 = 2131231770;

    private drawable() { }
  }
}
