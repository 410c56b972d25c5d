/*
 * An empty class with no members.
 */
package com.example.qualario2025.api

class GlobalSettings
