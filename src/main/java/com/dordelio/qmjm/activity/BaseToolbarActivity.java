/*
 * Activity base whose setContentView fills @InjectView fields by reflection and wires the layout's
 * toolbar so its navigation button finishes the screen. Helpers set the title, read intent extras
 * with defaults, build a status bar configuration and show toasts.
 */
package com.dordelio.qmjm.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import android.widget.Toolbar;

import atom.pub.inject.InjectView;

import com.gyf.barlibrary.ImmersionBar;
import com.dordelio.qmjm.R;

import java.lang.reflect.Field;

public class BaseToolbarActivity extends Activity {
    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Walks from the runtime class up to, but not including, this class, so only subclass
        // fields are injected; a field whose id is not in the layout gets null.
        for (Class<?> type = getClass(); type != BaseToolbarActivity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectView inject = field.getAnnotation(InjectView.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        field.set(this, findViewById(inject.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // The layout must contain a view with id toolbar, or the next line throws; setToolbarTitle
        // relies on this field being set here.
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setNavigationOnClickListener(this::tOnToolbarNavigationClick);
    }

    public void setToolbarTitle(String title) {
        this.toolbar.setTitle(title);
    }

    public void tOnToolbarNavigationClick(View view) {
        finish();
    }

    public String getStringExtra(String name, String defaultValue) {
        String value = getIntent().getStringExtra(name);
        return value == null ? defaultValue : value;
    }

    public ImmersionBar getImmersionBar() {
        return new ImmersionBar(this);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
