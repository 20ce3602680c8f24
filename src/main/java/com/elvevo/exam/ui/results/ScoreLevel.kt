/*
 * Result bands ResultsViewModel picks from the rounded percentage, lowest first.
 */
package com.elvevo.exam.ui.results

enum class ScoreLevel {
    Bad,
    Regular,
    Good,
    VeryGood,
    Perfect,
}
