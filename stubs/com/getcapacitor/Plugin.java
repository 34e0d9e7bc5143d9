// Stands in for Capacitor's Plugin, which MainActivity only names as a type.
package com.getcapacitor;

public class Plugin {
}
