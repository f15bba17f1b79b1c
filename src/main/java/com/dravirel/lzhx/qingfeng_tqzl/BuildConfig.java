package com.dravirel.lzhx.qingfeng_tqzl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
