/*
 * Holds a mutable value, INSERT_TIME, that defaults to 30.
 */
package com.zaltenia.config

object Config {
    var INSERT_TIME = 30
}
