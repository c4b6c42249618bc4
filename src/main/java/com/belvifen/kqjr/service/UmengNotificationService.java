/*
 * Declares an empty class with no fields or methods.
 */
package com.belvifen.kqjr.service;

public class UmengNotificationService {
}
