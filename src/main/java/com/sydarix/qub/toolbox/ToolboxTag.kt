/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.sydarix.qub.toolbox

interface ToolboxTag
