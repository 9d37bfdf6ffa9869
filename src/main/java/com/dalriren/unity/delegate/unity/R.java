package com.dalriren.unity.delegate.unity;

public final class R {

  private R() {
  }

  public static final class string {
    public static int activity_delegate_mark = 2131951656;
    private string() { }
  }
}
