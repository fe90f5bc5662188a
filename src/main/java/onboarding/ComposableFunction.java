/*
 * Acts as a recomposition callback whose kind picks one of twelve UI functions: kinds 0 through 10
 * each have a case, and kind 11 plus any other value take the default. It stores two arguments and
 * a flags value. On each invoke it casts the context to ComposeContext, sets the lowest bit of the
 * flags, passes them through ComposeFlags.updateChangedFlags and calls the chosen function with
 * both arguments, the composer and the updated flags. Besides the general constructor, two
 * constructors fix the kind to 6 and to 11.
 */
package onboarding;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeFlags;
import app.main.UiHelpers;
import app.util.AppUtils;

import com.facebook.appevents.j_2;
import com.facebook.appevents.n_2;

import kotlin.Unit;

import ui.ComposeModifierChain;

import java.util.List;
import java.util.Set;

import pony.tothemoon.core.model.TimerInfo;

import schedule.StartTimeHolder;
import logging.AnalyticsLog;
import billing.ProductPrice;
import ads.ChoiceItem;
import navigation.Destination;
import options.OptionSet;
import screens.ScreenComponents;
import timer.TimerComponents;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableFunction implements Function2<Object, Object, Object> {
   /**
    * Picks the case in invoke, and each case casts first and second to its own types, so kind and
    * argument types must agree or a ClassCastException follows.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   /**
    * Stored as given, and the lowest bit is set only when invoke runs.
    */
   public final int flags;

   /**
    * Flags come first and kind second here, which is the reverse of the field order.
    */
   public ComposableFunction(int flags, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   /**
    * Fixes kind 6. The Function1 goes into second and the Function0 into first, and case 6
    * passes second before first.
    */
   public ComposableFunction(Function1<Object, Object> second, Function0<Object> first, int flags) {
      this.kind = 6;
      this.second = second;
      this.first = first;
      this.flags = flags;
   }

   /**
    * ChoiceItem must be an enum type, because the value is cast to Enum here and then back to
    * ChoiceItem in the default case.
    */
   public ComposableFunction(ChoiceItem first, Function1<Object, Object> second, int flags) {
      this.kind = 11;
      this.first = (Enum) first;
      this.second = second;
      this.flags = flags;
   }

   // Each kind calls a different composable with the two stored arguments.
   @Override
   public Object invoke(Object ctx, Object num) {
      int kind = this.kind;
      ComposeContext composer = (ComposeContext) ctx;
      Integer changed = (Integer) num;
      switch (kind) {
      case 0: {
         // The returned value is discarded, so this call only unboxes the Integer and throws
         // NullPointerException for a null argument.
         changed.intValue();
         // ORing in 1 sets the lowest bit before the update, so flags 6 become 7 and flags 7 stay
         // 7.
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         j_2.k((Set) this.first, (Function1) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 1: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         UiHelpers.AppIconImage((String) this.first, (Function0) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 2: {
         // getClass is called only to fail early with NullPointerException on a null Integer, the
         // same as intValue in the other cases.
         changed.getClass();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         // Kinds 2, 4 and 8 expect a ComposeModifierChain as second rather than a callback.
         TimerComponents.TimerInfoPanel((TimerInfo) this.first, (ComposeModifierChain) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 3: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         UiHelpers.RemainingTime((StartTimeHolder) this.first, (Function0) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 4: {
         changed.getClass();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         n_2.m((List) this.first, (ComposeModifierChain) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 5: {
         changed.getClass();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         ScreenComponents.BackNavigationScreen((Destination) this.first, (Function0) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 6: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         AppUtils.TimerScreen((Function1) this.second, (Function0) this.first, composer, updated);
         return Unit.INSTANCE;
      }
      case 7: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         AppUtils.OptionList((OptionSet) this.first, (Function1) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 8: {
         changed.getClass();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         n_2.q((ProductPrice) this.first, (ComposeModifierChain) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 9: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         // Kind 9 is the only case where both stored arguments are Strings.
         ScreenComponents.RatingLine((String) this.first, (String) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      case 10: {
         changed.intValue();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         ScreenComponents.showDismissibleDialog((Set) this.first, (Function0) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      // Reached by kind 11 and by any unlisted kind, for example 12. Both must hold a ChoiceItem
      // enum and a Function1.
      default: {
         changed.getClass();
         int updated = ComposeFlags.updateChangedFlags(this.flags | 1);
         AnalyticsLog.ChoiceScreen((ChoiceItem) (Enum) this.first, (Function1) this.second, composer, updated);
         return Unit.INSTANCE;
      }
      }
   }
}
