/*
 * Defines the app's colour values as static long constants, each the result of o_2.d on a hex
 * literal or a copy of an earlier constant. ThemeSchemes reads background from here to build its
 * schemes. Fields with initializers are set in declaration order, and then the static block fills
 * the remaining blank finals, so every constant is ready once the class has been initialised.
 */
package app.ui.theme;

import o0.o_2;

public abstract class ColorPalette {
    public static final long white = o_2.d(0xFFFFFFFFL);
    public static final long black = o_2.d(0xFF000000L);
    /**
     * charcoal's value is copied by title, primaryText, backIconTint, captionColor and activeText.
     * panelBackground and iconTint repeat its literal instead, so changing charcoal alone leaves
     * those two unchanged.
     */
    public static final long charcoal = o_2.d(0xFF1B1C1DL);
    /** The dialogs' card and panel backgrounds and their accent text (PermissionScreenContent). */
    public static final long cardBackground = o_2.d(0xFF26282AL);
    public static final long panelBackground = o_2.d(0xFF1B1C1DL);
    public static final long accentText = o_2.d(0xFF4FC3F7L);
    /** The prevent-edit card's status (off, on) and its arrow (SharedUtils.ImportCta). */
    public static final long activeStatusColor = o_2.d(0xFF9E9E9EL);
    public static final long statusColor = o_2.d(0xFF66BB6AL);
    public static final long trailingIconTint = o_2.d(0xFFBDBDBDL);
    /**
     * These blank finals have no initializer, so Java requires the static block below to assign
     * each of them exactly once, which it does.
     */
    public static final long darkGray;
    public static final long gray;
    public static final long lightGray;
    public static final long silver;
    public static final long background;
    public static final long shade11;
    public static final long shade18;
    public static final long shade20;
    public static final long shade28;
    public static final long shade30;
    public static final long brown;
    public static final long brightWhite;
    public static final long slate;
    public static final long mutedGray;
    public static final long dimGray;
    public static final long graphite;
    public static final long orange;
    public static final long darkOrange;
    public static final long peach;
    public static final long redOrange;
    // The loading card's colours (the palette's other version, Ka.AppColors, named them so).
    public static final long surface = white;
    public static final long title = charcoal;
    /**
     * This has the same literal as primaryBlue, and progressTrack matches placeholderBackground.
     * Each pair is two separate fields, so editing one does not change the other.
     */
    public static final long progress = o_2.d(0xFF3D5AFEL);
    public static final long progressTrack = o_2.d(0xFFE0E0E0L);
    // Button label colours (app/permission/ScheduleLambda variant 0).
    public static final long pureWhite = o_2.d(0xFFFFFFFFL);
    public static final long primaryText = charcoal;
    public static final long infoTeal = o_2.d(0xFF00A5A5L);
    public static final long pinkHighlight = o_2.d(0xFFFF4F8BL);
    // The app pickers' colours (title bar, search field, rows, limit notice).
    public static final long backIconTint = charcoal;
    public static final long errorRed = o_2.d(0xFFE53935L);
    /**
     * This has the same low three bytes as black, but its leading byte is 0x1F instead of 0xFF.
     */
    public static final long translucentBlack = o_2.d(0x1F000000L);
    public static final long primaryBlue = o_2.d(0xFF3D5AFEL);
    public static final long surfaceGray = o_2.d(0xFFF2F2F2L);
    public static final long onSurfaceGray = o_2.d(0xFF666666L);
    public static final long linkBlue = o_2.d(0xFF1E88E5L);
    public static final long placeholderBackground = o_2.d(0xFFE0E0E0L);
    public static final long bannerBackground = o_2.d(0xFFFFF3E0L);
    /**
     * textSecondary, secondaryText, onSurfaceGray, gray and dimGray each hold the 0xFF666666
     * literal independently of one another.
     */
    public static final long textSecondary = o_2.d(0xFF666666L);
    public static final long secondaryText = o_2.d(0xFF666666L);
    public static final long iconTint = o_2.d(0xFF1B1C1DL);
    public static final long captionColor = charcoal;
    // The permission steps' colours (AppColors in app/util/PermissionSteps.kt): the number badge,
    // and title and description of the step to do next (description: secondaryText) or of one still
    // waiting.
    public static final long badgeBackground = o_2.d(0xFFE8EAF6L);
    public static final long activeText = charcoal;
    public static final long inactiveText = o_2.d(0xFF909090L);
    public static final long inactiveSecondaryText = o_2.d(0xFFB0B0B0L);

    static {
        // Some colors are converted without keeping the result.
        o_2.d(0xFF2F2F2FL);
        darkGray = o_2.d(0xFF303030L);
        o_2.d(0xFF505050L);
        gray = o_2.d(0xFF666666L);
        o_2.d(0xFF909090L);
        lightGray = o_2.d(0xFFAFAFAFL);
        o_2.d(0xFFBCBCBCL);
        silver = o_2.d(0xFFC8C8C8L);
        // This has the same literal as black. ThemeSchemes passes this field, not black, into both
        // of its schemes.
        background = o_2.d(0xFF000000L);
        shade11 = o_2.d(0xFF111111L);
        shade18 = o_2.d(0xFF181818L);
        shade20 = o_2.d(0xFF202020L);
        shade28 = o_2.d(0xFF282828L);
        shade30 = o_2.d(0xFF303030L);
        brown = o_2.d(0xFF4D2B0CL);
        o_2.d(0xFF052611L);
        brightWhite = o_2.d(0xFFFFFFFFL);
        slate = o_2.d(0xFF1D1F26L);
        mutedGray = o_2.d(0xFFAFAFAFL);
        dimGray = o_2.d(0xFF666666L);
        graphite = o_2.d(0xFF303030L);
        orange = o_2.d(0xFFFF9500L);
        darkOrange = o_2.d(0xFFE06E20L);
        peach = o_2.d(0xFFFFCFA5L);
        redOrange = o_2.d(0xFFFF5402L);
        o_2.d(0xFF0C7300L);
        o_2.d(0xFF0D4000L);
        o_2.d(0xFFE73E3EL);
    }
}
