package com.solravan.ai.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.foundation.net.ApiManager;
import com.solravan.ai.R;
import com.solravan.ai.feature.review.UnfamiliarWordActivity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates the app's layouts through their binding classes under the theme the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

  private static LayoutInflater appThemedInflater() {
    Context app = RuntimeEnvironment.getApplication();
    int theme = app.getApplicationInfo().theme;
    assertEquals(R.style.AppTheme, theme);
    return LayoutInflater.from(new ContextThemeWrapper(app, theme));
  }

  @Test
  public void splashInflatesUnderTheAppTheme() {
    ActivitySplashBinding binding = ActivitySplashBinding.inflate(appThemedInflater());
    assertNotNull(binding.getRoot());
    assertEquals(R.id.root_view, binding.getRoot().getId());
  }

  /** Every binding class finds all its views, of the types it casts to, in its layout. */
  @Test
  public void everyBindingInflates() throws Exception {
    // dialog_ai_tutor holds the tutor's injected fragment, so an injected activity of the app hosts
    // the layouts; its requests go to a closed local port.
    System.setProperty(ApiManager.API_BASE_PROPERTY, "http://127.0.0.1:9");
    LayoutInflater inflater =
        Robolectric.buildActivity(UnfamiliarWordActivity.class).setup().get().getLayoutInflater();
    List<String> failures = new ArrayList<>();
    int bindings = 0;
    for (Field layout : R.layout.class.getFields()) {
      // the binding class of a layout is named after it: activity_splash -> ActivitySplashBinding
      StringBuilder name = new StringBuilder("com.solravan.ai.databinding.");
      for (String part : layout.getName().split("_")) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> cls;
      try {
        cls = Class.forName(name.append("Binding").toString());
      } catch (ClassNotFoundException noBinding) {
        continue;
      }
      bindings++;
      try {
        ViewBinding binding;
        ViewGroup parent = new ConstraintLayout(inflater.getContext());
        try {
          Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
          binding = (ViewBinding) m.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          // a <merge> layout goes into its host view
          Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          binding = (ViewBinding) m.invoke(null, inflater, parent);
        }
        View root = binding.getRoot();
        assertNotNull(cls.getSimpleName(), root);
        if (root instanceof TextView) {
          assertNotNull(((TextView) root).getHint());
        }
      } catch (InvocationTargetException e) {
        failures.add(cls.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue(bindings > 400);
    assertEquals(String.join("\n", failures), 0, failures.size());
  }
}
