/*
 * View callback receiving the measure data that MeasurePresenter loaded.
 */
package com.dordelio.atom.network.presenter.listener;

import com.dordelio.atom.network.model.Measure;

public interface MeasureListener {
    void postOnMeasureInitSuccess(Measure data);
}
