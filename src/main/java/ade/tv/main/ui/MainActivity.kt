/*
 * Activity subclass that reuses app.main.MainActivity unchanged and adds no members.
 */
package ade.tv.main.ui

class MainActivity: app.main.MainActivity() {
}
