package com.rm.freedrawview;

public final class R {

  private R() {
    //no instance
  }

  public static final class attr {
    private attr() {
      //no instance
    }

    public static int paintAlpha = 0x7f040471;
    public static int paintColor = 0x7f040472;
    public static int paintWidth = 0x7f040473;
    public static int resizeBehaviour = 0x7f0404bf;
  }

  public static final class id {
    private id() {
    }

    public static int clear = 0x7f0a014c;
    public static int crop = 0x7f0a0198;
    public static int fitXY = 0x7f0a029c;
  }

  public static final class string {
    private string() {//no instance
    }

    public static int app_name = 0x7f130047;
  }

  public static final class styleable {
    private styleable() {//no instance
    }

    public static int[] FreeDrawView = {
            0x7f040471,
            0x7f040472,
            0x7f040473,
            0x7f0404bf
    };
    public static int FreeDrawView_paintAlpha = 0;
    public static int FreeDrawView_paintColor = 1;
    public static int FreeDrawView_paintWidth = 2;
    public static int FreeDrawView_resizeBehaviour = 3;
  }
}
