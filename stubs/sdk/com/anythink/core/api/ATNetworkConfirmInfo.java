// Stand-in for the TopOn ad SDK: download confirm info.
package com.anythink.core.api;

/**
 * Empty here, unlike TopOn's class, which carries the download details.
 */
public class ATNetworkConfirmInfo {}
