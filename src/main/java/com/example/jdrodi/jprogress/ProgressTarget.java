package com.example.jdrodi.jprogress;

/**
 * A progress view whose maximum can be set.
 */
interface ProgressTarget {
    void setMax(int max);
}
