/*
 * Application subclass that takes all startup behaviour from MainApplication and adds nothing.
 */
package ade.tv.main

import app.core.MainApplication

class App: MainApplication() {

}
