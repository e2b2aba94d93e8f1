package com.elsanix.agents.interfaces;

import android.app.Application;

import org.springframework.web.client.RestTemplate;

/**
 * Configuration the host application supplies to the agents library.
 */
public interface LLIAgentsClient {

  /**
   * Method for get client application
   */
  Application getApplication();

  /**
   * Method for get RestTemplate
   */
  RestTemplate getRestTemplate();

  /**
   * Method for check is test mode
   */
  boolean isTestMode();

  /**
   * Method for check is debug mode
   */
  boolean isDebugMode();

  /**
   * Method for get Subdomain API
   */
  String getSubdomain();

  /**
   * Method for get BundleId API
   */
  String getBundleId();

  /**
   * Method for get AuthorizationHeader API
   */
  String getAuthorizationHeader(final String deviceToken);

  /**
   * Method for get AuthorizationPassword API
   */
  String getAuthorizationPassword(final String deviceToken);
}
