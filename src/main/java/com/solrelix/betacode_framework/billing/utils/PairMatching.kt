package com.solrelix.betacode_framework.billing.utils

/**
 * Every pair of an element of [first] with an element of [second] that [match] accepts, in the
 * order of [first], then of [second].
 */
fun <A, B> pairMatching(first: List<A>, second: List<B>, match: (Pair<A, B>) -> Boolean): List<Pair<A, B>> =
    first.flatMap { a -> second.map { b -> a to b } }.filter(match)
