package com.solravan.ai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solravan.ai.language";
  public static final String BUILD_TYPE = "release";
  public static final String API_BASE_HOST = "https://api.app.example/";
  public static final String H5_BASE_HOST = "https://h5.web.example/";
  public static final String API_MIMIMAX_URL = "https://api.minimax.chat/v1/t2a_v2";
  public static final String WEBSOCKER_BASE_HOST = "wss://api.app.example/api/ws/ai/audio/stream/binary";
  public static final boolean APP_DEBUG = false;
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "2.3.4";
}
