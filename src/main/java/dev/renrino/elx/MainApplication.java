/*
 * Empty Application subclass that adds no behavior to the base class.
 */
package dev.renrino.elx;

import android.app.Application;

public class MainApplication extends Application { }
