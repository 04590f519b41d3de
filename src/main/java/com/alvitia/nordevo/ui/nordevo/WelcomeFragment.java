/*
 * Shows a welcome layout whose button, image and text are required; if one is missing,
 * onCreateView throws a NullPointerException naming it. Only the root and the button are kept,
 * wrapped in a CompatDispatcher, and onViewCreated gives the button a ViewClickHandler. The action
 * bar is hidden in onStart and shown again in onPause, in each case only when the host is an
 * AppCompatActivity with a support action bar.
 */
package com.alvitia.nordevo.ui.nordevo;

import com.alvitia.nordevo.R;

import util.ViewUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.station.CompatDispatcher;

import androidx.fragment.app.Fragment;

import handlers.ViewClickHandler;

import app.nordevo.support.TideViewModel;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFragment extends Fragment {
   /**
    * Set in onCreateView and cleared in onDestroyView.
    */
   public CompatDispatcher binding;

   public WelcomeFragment() {
      Reflection.getOrCreateKotlinClass(TideViewModel.class);
   }

   @Override
   public final void onCreate(final Bundle savedState) {
      super.onCreate(savedState);
      BaseBundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }
   }

   @Override
   public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedState) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      View rootView = layoutInflater.inflate(R.layout.fragment_welcome, viewGroup, false);
      // Same pattern as missingId in other screens: it names the required view whose lookup
      // returned null.
      int missingId = R.id.button_welcome;
      Button button = (Button) ViewUtils.findChildViewById(rootView, R.id.button_welcome);
      if (button != null) {
         missingId = R.id.image_welcome;
         // The image and text only need to exist; neither is stored.
         if ((ImageView) ViewUtils.findChildViewById(rootView, R.id.image_welcome) != null) {
            missingId = R.id.text_welcome;
            if ((TextView) ViewUtils.findChildViewById(rootView, R.id.text_welcome) != null) {
               // The layout's root must be a ConstraintLayout, or this cast throws
               // ClassCastException.
               ConstraintLayout root = (ConstraintLayout) rootView;
               // Holds the root and the button; onViewCreated reads the button back from its
               // delegate field.
               this.binding = new CompatDispatcher(root, button);
               Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
               return root;
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // onViewCreated fails its checkNotNull if it reads binding after this.
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Does nothing when the host is not an AppCompatActivity or has no action bar.
      Object host = this.getActivity();
      // Any other host type, or no host, gives null here.
      AppCompatActivity activity = host instanceof AppCompatActivity ? (AppCompatActivity) host : null;

      if (activity != null) {
         ActionBar actionBar = activity.getSupportActionBar();
         if (actionBar != null) {
            // Undoes the hide done in onStart.
            actionBar.show();
         }
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Makes the same checks as onPause before hiding the action bar.
      Object host = this.getActivity();
      AppCompatActivity activity = host instanceof AppCompatActivity ? (AppCompatActivity) host : null;

      if (activity != null) {
         ActionBar actionBar = activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
      }
   }

   @Override
   public final void onViewCreated(final View view, final Bundle savedState) {
      Intrinsics.checkNotNullParameter(view, "view");
      CompatDispatcher currentBinding = this.binding;
      // Relies on onCreateView having just set binding; once onDestroyView has run it is null.
      Intrinsics.checkNotNull(currentBinding);
      // The 4 selects which action this shared handler type performs for the welcome button.
      ViewClickHandler clickHandler = new ViewClickHandler(this, 4);
      ((Button) currentBinding.delegate).setOnClickListener(clickHandler);
   }
}
