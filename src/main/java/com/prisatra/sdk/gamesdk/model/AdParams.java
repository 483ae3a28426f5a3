/*
 * Model class with no fields or methods of its own.
 */
package com.prisatra.sdk.gamesdk.model;

public class AdParams {
}
