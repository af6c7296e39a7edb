package com.amplitude.api;

/**
 * Holds the one client of the app; after clearInstances the next getInstance gives a new,
 * uninitialized client.
 */
public class Amplitude {
  private static AmplitudeClient instance;

  public static synchronized AmplitudeClient getInstance() {
    if (instance == null) {
      instance = new AmplitudeClient();
    }
    return instance;
  }

  public static synchronized void clearInstances() {
    instance = null;
  }
}
