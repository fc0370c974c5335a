/*
 * Orders strings lexicographically, so "10" sorts before "9".
 */
package com.example.luckygames

class StringComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a, b)
}
