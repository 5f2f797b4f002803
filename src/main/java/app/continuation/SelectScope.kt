/*
 * Merges SelectInstance and SelectBuilder into one interface without adding members.
 */
package app.continuation

import app.coroutine.SelectBuilder

interface SelectScope<R> : SelectInstance<R>, SelectBuilder
