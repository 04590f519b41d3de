package com.alvitia.nordevo.ui.nordevo;

import S2.r_2;

import a.a_2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f0.z_2;

import app.station.CompatDispatcher;

import handlers.ViewClickHandler;

import app.nordevo.support.TideViewModel;

import z3.h_2;
import z3.o_2;

public final class WelcomeFragment extends z_2 {
   /**
    * Set in D and cleared in F.
    */
   public CompatDispatcher binding;

   public WelcomeFragment() {
      o_2.a(TideViewModel.class);
   }

   @Override
   public final void B(final Bundle savedState) {
      super.B(savedState);
      BaseBundle arguments = this.q;
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }
   }

   @Override
   public final View D(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedState) {
      h_2.e(layoutInflater, "inflater");
      View rootView = layoutInflater.inflate(2131427389, viewGroup, false);
      // missingId tracks the lookup being checked, so the exception names the view that was
      // missing.
      int missingId = 2131230849;
      Button button = (Button) r_2.n(rootView, 2131230849);
      if (button != null) {
         missingId = 2131230988;
         // The image and text views must exist, but only the root and the button go into the
         // binding.
         if ((ImageView) r_2.n(rootView, 2131230988) != null) {
            missingId = 2131231258;
            if ((TextView) r_2.n(rootView, 2131231258) != null) {
               ConstraintLayout root = (ConstraintLayout) rootView;
               this.binding = new CompatDispatcher(root, button);
               h_2.d(root, "getRoot(...)");
               return root;
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void F() {
      R = true;
      this.binding = null;
   }

   @Override
   public final void L() {
      R = true;
      // Does nothing when the host is not an h.i or has no action bar.
      Object host = this.l();
      h.i activity = host instanceof h.i ? (h.i) host : null;

      if (activity != null) {
         a_2 actionBar = activity.l();
         if (actionBar != null) {
            actionBar.T();
         }
      }
   }

   @Override
   public final void O() {
      R = true;
      // Makes the same checks as L before calling v on the action bar.
      Object host = this.l();
      h.i activity = host instanceof h.i ? (h.i) host : null;

      if (activity != null) {
         a_2 actionBar = activity.l();
         if (actionBar != null) {
            actionBar.v();
         }
      }
   }

   @Override
   public final void Q(final View view, final Bundle savedState) {
      h_2.e(view, "view");
      CompatDispatcher currentBinding = this.binding;
      // Relies on D having just set binding; once F has run it is null.
      h_2.b(currentBinding);
      ViewClickHandler clickHandler = new ViewClickHandler(this, 4);
      ((Button) currentBinding.target).setOnClickListener(clickHandler);
   }
}
