package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Client-only recipe encyclopedia: a two-page spread (recipe list + detail).
 * Background texture is 328x232 (two pages side by side).
 */
public class RecipeEncyclopediaScreen extends Screen {

    private static final ResourceLocation BACKGROUND =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/recipe_encyclopedia.png");

    private static final int TEXTURE_WIDTH = 328;
    private static final int TEXTURE_HEIGHT = 232;

    // Page geometry (texture pixels, relative to leftPos/topPos).
    static final int LEFT_PAGE_X = 11;
    static final int LEFT_PAGE_WIDTH = 148;
    static final int RIGHT_PAGE_X = 168;
    static final int RIGHT_PAGE_WIDTH = 149;
    static final int PAGE_TOP = 10;
    private static final int SEARCH_ROW_HEIGHT = 12;
    private static final int FILTER_ROW_HEIGHT = 12;
    private static final int ROW_GAP = 2;
    static final int CONTENT_TOP = 52;
    private static final int CONTENT_BOTTOM = 212;
    /** Gap between the top of the list's text area and the "no results" message. */
    private static final int EMPTY_MESSAGE_TOP_OFFSET = 12;

    // Footer layout (texture pixels, relative to the right page origin / topPos).
    static final int FOOTER_BUTTON_WIDTH = 60;
    static final int FOOTER_BUTTON_HEIGHT = 14;
    static final int FOOTER_GAP = 4;
    /** Footer button top, relative to topPos. */
    static final int FOOTER_Y_OFFSET = 198;

    int leftPos;
    int topPos;

    private RecipeCodexListWidget recipeList;
    /** Currently selected entry, or null when nothing is selected. */
    RecipeCodexEntry selectedEntry;
    private List<RecipeCodexEntry> allEntries = List.of();
    private int totalCount;
    private int unlockedCount;

    private enum StateFilter {
        ALL, UNLOCKED, LOCKED;

        boolean matches(RecipeCodexEntry entry) {
            return switch (this) {
                case ALL -> true;
                case UNLOCKED -> entry.unlocked();
                case LOCKED -> !entry.unlocked();
            };
        }

        Component label() {
            return switch (this) {
                case ALL -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.all");
                case UNLOCKED -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.unlocked");
                case LOCKED -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.locked");
            };
        }
    }

    private enum AcquisitionFilter {
        ALL(null),
        RANDOM(AcquisitionType.RANDOM),
        MOB_KILL(AcquisitionType.MOB_KILL),
        STRUCTURE(AcquisitionType.STRUCTURE),
        ADVANCEMENT(AcquisitionType.ADVANCEMENT);

        private final AcquisitionType type;

        AcquisitionFilter(AcquisitionType type) {
            this.type = type;
        }

        boolean matches(AcquisitionType actual) {
            // A null type, used by ALL, matches every acquisition type.
            return type == null || type == actual;
        }

        Component label() {
            return switch (this) {
                case ALL -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.all");
                case RANDOM -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.random");
                case MOB_KILL -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.mob_kill");
                case STRUCTURE -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.structure");
                case ADVANCEMENT -> Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.advancement");
            };
        }
    }

    // Search box + filter widgets.
    private EditBox searchBox;
    private StateFilter stateFilter = StateFilter.ALL;
    private AcquisitionFilter acquisitionFilter = AcquisitionFilter.ALL;
    /** Filter selections are remembered for the session so reopening the codex keeps them. */
    private static StateFilter savedStateFilter = StateFilter.ALL;
    private static AcquisitionFilter savedAcquisitionFilter = AcquisitionFilter.ALL;
    private static String savedModFilter = "";
    /** Saved selections are restored once per screen instance, not again when the screen is rebuilt on resize. */
    private boolean savedFiltersLoaded;
    /** Representative mod namespace filter; "" is the all-mods choice. */
    private String modFilter = "";
    /** Popup dropdowns for state / acquisition-type / mod filters. */
    private Dropdown<StateFilter> stateDropdown;
    private Dropdown<AcquisitionFilter> acquisitionDropdown;
    private Dropdown<String> modDropdown;
    private List<Dropdown<?>> visibleDropdowns = List.of();

    /** 3x3 recipe grid icons for shaped / shapeless recipes; empty slots are ItemStack.EMPTY. */
    private final ItemStack[] recipeGridIcons = new ItemStack[9];
    // Acquisition-method scrollbar.
    /** Lines scrolled off the top of the wrapped acquisition rows (clamped every frame). */
    private int acquisitionScroll;
    /** Valid scroll range for the acquisition rows; 0 when they fit. */
    private int acquisitionMaxScroll;
    private int acquisitionAreaTop;
    private int acquisitionAreaBottom;

    public RecipeEncyclopediaScreen() {
        super(Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia"));
    }

    protected RecipeEncyclopediaScreen(Component title) {
        super(title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // A non-null list means init is running again on an existing instance. Search text,
        // selection and scroll are therefore read from the old widgets before they are rebuilt.
        boolean reinitialized = this.recipeList != null;
        String previousSearch = reinitialized ? searchBox.m_94155_() : "";
        RecipeCodexEntry previousSelection = reinitialized ? selectedEntry : null;
        double previousScroll = reinitialized ? this.recipeList.m_93517_() : 0;
        Arrays.fill(this.recipeGridIcons, ItemStack.f_41583_);
        // This centers the 328x232 texture. A 480-wide screen gives leftPos (480 - 328) / 2 = 76.
        // On a screen smaller than the texture the offset goes negative and the edges fall
        // off-screen.
        this.leftPos = (this.f_96543_ - TEXTURE_WIDTH) / 2;
        this.topPos = (this.f_96544_ - TEXTURE_HEIGHT) / 2;

        // Counts are taken from the full list before filterInitialEntries, so the collection rate
        // always covers every entry.
        List<RecipeCodexEntry> fullEntries = RecipeCodexEntries.collect();
        this.totalCount = fullEntries.size();
        this.unlockedCount = (int) fullEntries.stream()
                .filter(RecipeCodexEntry::unlocked)
                .count();
        this.allEntries = filterInitialEntries(fullEntries);

        int contentX = leftPos + LEFT_PAGE_X + 7;
        int contentWidth = 136;
        int listContentX = leftPos + LEFT_PAGE_X + 1;
        int listContentWidth = LEFT_PAGE_WIDTH - 2;
        // The search row starts one row below the page top, leaving room for the title drawn at
        // PAGE_TOP + 2. searchY is topPos + 22, and filterY below is topPos + 36.
        int searchY = topPos + PAGE_TOP + SEARCH_ROW_HEIGHT;
        this.searchBox = new EditBox(this.f_96547_, contentX, searchY, contentWidth, SEARCH_ROW_HEIGHT,
                Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.search"));
        this.searchBox.m_257771_(Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.search"));
        // The text is applied before the listener on the next line is attached, so restoring it
        // cannot trigger onFilterSelected.
        this.searchBox.m_94144_(previousSearch);
        this.searchBox.m_94151_(text -> onFilterSelected());
        this.m_142416_(this.searchBox);

        int filterY = searchY + SEARCH_ROW_HEIGHT + ROW_GAP;
        // Each button is (136 - 4) / 3 = 44 px, leaving two 2 px gaps. The mod button takes the
        // rest, 136 - 92 = 44 px. It keeps that width even when it moves to contentX because the
        // other two are hidden.
        int filterButtonWidth = (contentWidth - 4) / 3;

        // "" always comes first, so the list is never empty and index 0 is the all-mods choice.
        // Namespaces come from allEntries, which filterInitialEntries may already have narrowed.
        List<String> modValues = new ArrayList<>();
        modValues.add("");
        allEntries.stream()
                .map(entry -> entry.representativeRecipeId().m_135827_())
                .distinct()
                .sorted()
                .forEach(modValues::add);
        // Restoring happens only on the first init of this instance. Later inits keep the instance
        // fields, which the dropdown callbacks keep in step with the static copies.
        boolean restoreSavedFilters = !savedFiltersLoaded && remembersFilters();
        if (restoreSavedFilters) {
            stateFilter = savedStateFilter;
            acquisitionFilter = savedAcquisitionFilter;
            // The saved namespace is kept only if it is still among the choices built from
            // allEntries. Otherwise it falls back to "" (all mods), so the dropdown never holds a
            // value it cannot list.
            modFilter = modValues.contains(savedModFilter) ? savedModFilter : "";
        }
        savedFiltersLoaded = true;

        this.stateDropdown = new Dropdown<>(List.of(StateFilter.values()), StateFilter::label, stateFilter, value -> {
            stateFilter = value;
            if (remembersFilters()) savedStateFilter = value;
            onFilterSelected();
        });
        this.stateDropdown.setBounds(contentX, filterY, filterButtonWidth, FILTER_ROW_HEIGHT);
        this.acquisitionDropdown = new Dropdown<>(List.of(AcquisitionFilter.values()), AcquisitionFilter::label, acquisitionFilter, value -> {
            acquisitionFilter = value;
            if (remembersFilters()) savedAcquisitionFilter = value;
            onFilterSelected();
        });
        this.acquisitionDropdown.setBounds(contentX + filterButtonWidth + 2, filterY, filterButtonWidth, FILTER_ROW_HEIGHT);

        boolean showsStateAndAcquisition = showsStateAndAcquisitionFilters();
        int modButtonX = showsStateAndAcquisition
                ? contentX + (filterButtonWidth + 2) * 2
                : contentX;
        int modButtonWidth = contentWidth - (filterButtonWidth + 2) * 2;
        this.modDropdown = new Dropdown<>(modValues,
                value -> value.isEmpty()
                        ? Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.all")
                        : Component.m_237113_(value),
                modFilter, value -> {
                    modFilter = value;
                    if (remembersFilters()) savedModFilter = value;
                    onFilterSelected();
                });
        this.modDropdown.setBounds(modButtonX, filterY, modButtonWidth, FILTER_ROW_HEIGHT);
        this.visibleDropdowns = showsStateAndAcquisition
                ? List.of(this.stateDropdown, this.acquisitionDropdown, this.modDropdown)
                : List.of(this.modDropdown);

        int listX = listContentX - 8;
        int listY = topPos + CONTENT_TOP - 4;
        int listHeight = CONTENT_BOTTOM - CONTENT_TOP;
        this.recipeList = new RecipeCodexListWidget(this.f_96541_, listX, listY,
                listContentWidth, listHeight, allEntries, this::onEntrySelected,
                BACKGROUND, this.leftPos, this.topPos, useLightRowTextureOnly());
        this.m_142416_(recipeList);
        // On a first open without restored filters, every filter is at its all-value and the
        // search is empty. The list then already holds allEntries, and filtering would change
        // nothing.
        if (restoreSavedFilters || reinitialized) {
            applyFilters();
        }
        // Selection and scroll are restored after filtering so they apply to the filtered list.
        // Their values were captured before searchBox and recipeList were replaced.
        if (reinitialized) {
            if (previousSelection != null) {
                this.recipeList.selectByRecipeId(previousSelection.representativeRecipeId());
            }
            this.recipeList.m_93410_(previousScroll);
        }
        initFooter();
    }

    /**
     * Subclasses returning false neither restore nor update the static saved filters.
     */
    protected boolean remembersFilters() {
        return true;
    }

    /**
     * When false, only the mod dropdown is shown and it moves to the start of the filter row. The
     * state and acquisition filters stay at their current values and still apply.
     */
    protected boolean showsStateAndAcquisitionFilters() {
        return true;
    }

    /**
     * The result becomes allEntries, which drives the list, the mod choices and all filtering. The
     * collection counts still come from the full list.
     */
    protected List<RecipeCodexEntry> filterInitialEntries(List<RecipeCodexEntry> entries) {
        return entries;
    }

    protected boolean useLightRowTextureOnly() {
        return false;
    }

    /**
     * Footer row near the bottom of the right page with the back button.
     */
    protected void initFooter() {
        int footerX = leftPos + RIGHT_PAGE_X + 10;
        int footerY = topPos + FOOTER_Y_OFFSET;
        this.m_142416_(Button.m_253074_(Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.back"),
                        button -> this.m_7379_())
                .m_252987_(footerX, footerY, FOOTER_BUTTON_WIDTH, FOOTER_BUTTON_HEIGHT)
                .m_253136_());
    }

    /**
     * Fired by the recipe list when the user selects an entry.
     *
     * @param entry the newly selected entry
     */
    protected void onEntrySelected(RecipeCodexEntry entry) {
        this.selectedEntry = entry;
        // A newly selected entry's acquisition rows start at the top, and renderDetailPanel clamps
        // the value again.
        this.acquisitionScroll = 0;
        updateRecipeGrid(entry);
    }

    /**
     * Resolve the first displayable item stack per ingredient slot of the selected recipe.
     * Recipes expose ingredients through {@code Ingredient}, which carries an array of
     * matching {@code ItemStack}s for display purposes.
     * Empty slots remain {@link ItemStack#f_41583_}.
     */
    private void updateRecipeGrid(RecipeCodexEntry entry) {
        Arrays.fill(this.recipeGridIcons, ItemStack.f_41583_);
        // No selection, a locked entry, or no client level leaves the grid blank. Locked entries
        // show question marks in the grid regardless.
        if (entry == null || !entry.unlocked() || this.f_96541_.f_91073_ == null) {
            return;
        }
        RecipeManager recipeManager = this.f_96541_.f_91073_.m_7465_();
        // A recipe missing from the client's manager also leaves the grid blank.
        Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(entry.representativeRecipeId());
        if (recipeOpt.isEmpty()) {
            return;
        }
        Recipe<?> recipe = recipeOpt.get();
        NonNullList<Ingredient> list = recipe.m_7527_();

        if (recipe instanceof ShapedRecipe shaped) {
            int gridWidth = shaped.m_44220_();
            int gridHeight = shaped.m_44221_();
            for (int row = 0; row < gridHeight && row < 3; row++) {
                for (int col = 0; col < gridWidth && col < 3; col++) {
                    // Shaped ingredients are stored row-major at the recipe's own width, but the
                    // icon array is always 3 wide. So the source index uses gridWidth and the
                    // target uses 3. For a 2x2 recipe, ingredient 3 (row 1, col 1) lands in cell
                    // 4. Rows or columns past the third are dropped.
                    recipeGridIcons[row * 3 + col] = firstMatchingStack(list.get(row * gridWidth + col));
                }
            }
        } else if (list.size() == 1) {
            // Single ingredient: center it in the 3x3 grid.
            recipeGridIcons[4] = firstMatchingStack(list.get(0));
        } else {
            // Other recipes map sequentially into the 3x3 grid.
            for (int i = 0; i < list.size() && i < 9; i++) {
                recipeGridIcons[i] = firstMatchingStack(list.get(i));
            }
        }
    }

    private static ItemStack firstMatchingStack(Ingredient ingredient) {
        ItemStack[] matching = ingredient.m_43908_();
        // Only the first matching stack is shown. An ingredient with no stacks gives EMPTY, which
        // the grid skips when drawing.
        return matching.length > 0 ? matching[0] : ItemStack.f_41583_;
    }

    /** Re-apply search text + state + acquisition filters after any change. */
    private void onFilterSelected() {
        applyFilters();
        // Filter changes made by the user move the list back to the top. applyFilters on its own,
        // as called from init, keeps the scroll.
        this.recipeList.m_93410_(0.0);
    }

    /** Re-apply search text + state + acquisition filters. Does not touch scroll position. */
    private void applyFilters() {
        // Filtering is skipped until the list exists.
        if (this.recipeList == null) return;
        // This is a case-insensitive substring match on the display name. Locale.ROOT keeps the
        // lowercasing independent of the user's locale. An entry must pass all four filters.
        String query = this.searchBox.m_94155_().toLowerCase(Locale.ROOT);
        List<RecipeCodexEntry> filtered = allEntries.stream()
                .filter(stateFilter::matches)
                .filter(entry -> acquisitionFilter.matches(RecipeCodexEntries.acquisitionTypeOf(entry)))
                .filter(entry -> modFilter.isEmpty()
                        || entry.representativeRecipeId().m_135827_().equals(modFilter))
                .filter(entry -> query.isEmpty() || entry.displayName().toLowerCase(Locale.ROOT).contains(query))
                .toList();
        this.recipeList.setEntries(filtered);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280163_(BACKGROUND, this.leftPos, this.topPos, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        int titleX = leftPos + LEFT_PAGE_X + (LEFT_PAGE_WIDTH - this.f_96547_.m_92852_(this.f_96539_)) / 2;
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, titleX, topPos + PAGE_TOP + 2, 0x3F3F3F, false);
        renderCollectionRate(guiGraphics);

        // Buttons draw before super so the widgets render after them. Popups draw last, after the
        // detail panel, so they float over everything.
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            dropdown.renderButton(guiGraphics, mouseX, mouseY);
        }

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        renderEmptyListMessage(guiGraphics);
        renderDetailPanel(guiGraphics);

        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            dropdown.renderPopupIfOpen(guiGraphics, mouseX, mouseY);
        }

        // The list tooltip is suppressed over any dropdown button or open popup, so it never
        // covers the popup.
        boolean overDropdown = false;
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            overDropdown |= dropdown.isMouseOver(mouseX, mouseY);
        }
        if (!overDropdown) {
            RecipeCodexEntry hovered = this.recipeList.getHoveredEntry(mouseX, mouseY);
            if (hovered != null) {
                guiGraphics.m_280168_().m_85836_();
                // The tooltip is lifted in z so it draws over content drawn earlier in the frame.
                // Popups use z 400, and the check above keeps the two from overlapping.
                guiGraphics.m_280168_().m_252880_(0, 0, 200);
                guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(hovered.displayName()), mouseX, mouseY);
                guiGraphics.m_280168_().m_85849_();
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Dropdowns get the click before the search box and list, and the first one that consumes
        // it ends the dispatch.
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            if (dropdown.mouseClicked(mouseX, mouseY)) {
                // A click handled by a dropdown never falls through to widgets underneath.
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            if (dropdown.mouseScrolled(mouseX, mouseY, delta)) {
                return true;
            }
        }
        // The range and area bounds come from the last rendered frame. signum makes each wheel
        // event move exactly one row, whatever the delta size, and a positive delta moves toward
        // the top.
        if (this.acquisitionMaxScroll > 0 && isOverAcquisitionArea(mouseX, mouseY)) {
            this.acquisitionScroll = Mth.m_14045_(
                    this.acquisitionScroll - (int) Math.signum(delta), 0, this.acquisitionMaxScroll);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            // dragX and dragY are not used. The thumb follows the absolute mouseY, so it cannot
            // drift from the cursor.
            if (dropdown.mouseDragged(mouseY)) {
                return true;
            }
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        for (Dropdown<?> dropdown : this.visibleDropdowns) {
            if (dropdown.mouseReleased()) {
                return true;
            }
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    /** Shows the localized "no results" message centered in the list area when nothing matches the filters. */
    private void renderEmptyListMessage(GuiGraphics guiGraphics) {
        if (!this.recipeList.m_6702_().isEmpty()) return;
        Component message = Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.no_results");
        int wrapWidth = 132;
        int centerX = leftPos + LEFT_PAGE_X + LEFT_PAGE_WIDTH / 2 - 4;
        int y = topPos + CONTENT_TOP + EMPTY_MESSAGE_TOP_OFFSET;
        for (FormattedCharSequence line : this.f_96547_.m_92923_(message, wrapWidth)) {
            guiGraphics.m_280649_(this.f_96547_, line, centerX - this.f_96547_.m_92724_(line) / 2, y, 0x3F3F3F, false);
            y += this.f_96547_.f_92715_ + 1;
        }
    }

    /** Keep dropdowns mutually exclusive: opening one closes the other two. */
    private void closeOtherDropdowns(Dropdown<?> except) {
        if (this.stateDropdown != except) this.stateDropdown.close();
        if (this.acquisitionDropdown != except) this.acquisitionDropdown.close();
        if (this.modDropdown != except) this.modDropdown.close();
    }

    /**
     * Popup dropdown button: draws the vanilla button frame, and while open floats its option list above
     * everything (z=400, over later-rendered widgets).
     */
    private final class Dropdown<T> {

        private static final ResourceLocation WIDGETS_LOCATION =
                ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/widgets.png");
        private static final int ROW_HEIGHT = 12;
        /** Gap kept between the popup and the bottom of the screen. */
        private static final int POPUP_BOTTOM_MARGIN = 4;
        private static final int SCROLLBAR_WIDTH = 3;

        private final List<T> values;
        private final Function<T, Component> labelFn;
        private final Consumer<T> onChange;
        private T current;
        private int x;
        private int y;
        private int width;
        private int height;
        private boolean open;
        /** First visible row while the popup is open (scrolled when values exceed available rows). */
        private int scrollOffset;
        /** True while the popup scrollbar thumb is being dragged with the left button held. */
        private boolean draggingScrollbar;
        /** Where on the thumb the drag started, in pixels from the thumb top. */
        private double dragGrabOffset;

        /**
         * This is an inner class so it can read the screen height and font and close its sibling
         * dropdowns.
         */
        Dropdown(List<T> values, Function<T, Component> labelFn, T initial, Consumer<T> onChange) {
            this.values = values;
            this.labelFn = labelFn;
            this.current = initial;
            this.onChange = onChange;
        }

        void setBounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        /** Close the popup (called when another dropdown opens). */
        void close() {
            // Closing also ends any thumb drag, so a closed popup cannot keep consuming drag and
            // release events.
            this.open = false;
            this.draggingScrollbar = false;
        }

        boolean isMouseOver(double mouseX, double mouseY) {
            if (isOver(this.x, this.y, this.width, this.height, mouseX, mouseY)) return true;
            return this.open && isOverPopup(mouseX, mouseY);
        }

        /** Rows that fit below the button before the screen bottom, capped at the number of values. */
        private int visibleRowCount() {
            int bottom = RecipeEncyclopediaScreen.this.f_96544_ - (this.y + this.height) - POPUP_BOTTOM_MARGIN;
            // At least one row is kept even when there is less than ROW_HEIGHT of room below the
            // button, so the popup can then run past the screen bottom. Example: screen height 240
            // and a button at y 36 with height 12 leave 240 - 48 - 4 = 188 px, which is 15 rows.
            return Math.max(1, Math.min(this.values.size(), bottom / ROW_HEIGHT));
        }

        private int maxScrollOffset() {
            return this.values.size() - visibleRowCount();
        }

        private boolean isOverPopup(double mouseX, double mouseY) {
            return isOver(this.x, this.y + this.height, this.width, ROW_HEIGHT * visibleRowCount(), mouseX, mouseY);
        }

        /** Scroll the open popup; consumed only while the cursor is over it. */
        boolean mouseScrolled(double mouseX, double mouseY, double delta) {
            if (!this.open || !isOverPopup(mouseX, mouseY)) return false;
            this.scrollOffset = Mth.m_14045_(this.scrollOffset - (int) Math.signum(delta), 0, maxScrollOffset());
            return true;
        }

        private boolean isScrollable() {
            return visibleRowCount() < this.values.size();
        }

        private int popupTop() {
            return this.y + this.height;
        }

        private int trackHeight() {
            return visibleRowCount() * ROW_HEIGHT;
        }

        private int thumbHeight() {
            // The thumb length is proportional to the visible share, with a minimum of 8 px. For
            // 15 of 20 values on a 180 px track it is 135 px.
            return Math.max(8, trackHeight() * visibleRowCount() / this.values.size());
        }

        private int thumbY() {
            // This is only reached while the popup is scrollable, so maxScrollOffset() is at least
            // 1 and the division is defined. At offset 0 the thumb sits at the track top; at the
            // maximum offset its bottom meets the track bottom.
            return popupTop() + (trackHeight() - thumbHeight()) * this.scrollOffset / maxScrollOffset();
        }

        /** Hit area of the scroll track at the popup's right edge (rows are narrowed by SCROLLBAR_WIDTH). */
        private boolean isOverScrollbar(double mouseX, double mouseY) {
            return isScrollable() && isOver(this.x + this.width - SCROLLBAR_WIDTH, popupTop(),
                    SCROLLBAR_WIDTH, trackHeight(), mouseX, mouseY);
        }

        private void scrollToMouse(double mouseY) {
            int range = trackHeight() - thumbHeight();
            // A thumb that fills the whole track has no travel, so there is nothing to map.
            if (range <= 0) return;
            // The grab offset keeps the clicked point of the thumb under the cursor. With a 180 px
            // track, a 135 px thumb (range 45) and 5 scroll steps, a thumb top 27 px down gives
            // ratio 0.6 and offset 3.
            double ratio = (mouseY - this.dragGrabOffset - popupTop()) / range;
            this.scrollOffset = Mth.m_14045_((int) Math.round(ratio * maxScrollOffset()), 0, maxScrollOffset());
        }

        /** Drag the popup thumb; consumed only while a drag is in progress. */
        boolean mouseDragged(double mouseY) {
            if (!this.draggingScrollbar) return false;
            scrollToMouse(mouseY);
            return true;
        }

        /** Release the thumb drag; consumed only while a drag was in progress. */
        boolean mouseReleased() {
            // A release of any button ends the drag.
            if (!this.draggingScrollbar) return false;
            this.draggingScrollbar = false;
            return true;
        }

        /** Button frame + current label for a normal render pass (highlighted while open or hovered). */
        void renderButton(GuiGraphics guiGraphics, int mouseX, int mouseY) {
            boolean highlighted = this.open || isOver(this.x, this.y, this.width, this.height, mouseX, mouseY);
            drawVanillaButton(guiGraphics, this.x, this.y, this.width, this.height, highlighted);
            drawLabel(guiGraphics, this.labelFn.apply(this.current), this.x, this.y, this.width, this.height);
        }

        /** Floating option list, rendered in a later pass (z=400) so it covers lower-drawn widgets. */
        void renderPopupIfOpen(GuiGraphics guiGraphics, int mouseX, int mouseY) {
            if (!this.open) return;
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(0, 0, 400);
            int rows = visibleRowCount();
            boolean scrollable = isScrollable();
            // Rows are not hover-highlighted while the thumb is being dragged.
            int rowWidth = scrollable ? this.width - SCROLLBAR_WIDTH : this.width;
            int top = popupTop();
            int rowY = top;
            for (int i = this.scrollOffset; i < this.scrollOffset + rows; i++) {
                boolean hovered = !this.draggingScrollbar
                        && isOver(this.x, rowY, rowWidth, ROW_HEIGHT, mouseX, mouseY);
                drawVanillaButton(guiGraphics, this.x, rowY, rowWidth, ROW_HEIGHT, hovered);
                drawLabel(guiGraphics, this.labelFn.apply(this.values.get(i)), this.x, rowY, rowWidth, ROW_HEIGHT);
                rowY += ROW_HEIGHT;
            }
            if (scrollable) {
                int trackX = this.x + rowWidth;
                int thumbY = thumbY();
                // The thumb is drawn brighter while hovered or being dragged.
                boolean thumbActive = this.draggingScrollbar || isOverScrollbar(mouseX, mouseY);
                guiGraphics.m_280509_(trackX, top, trackX + SCROLLBAR_WIDTH, top + trackHeight(), 0xFF000000);
                guiGraphics.m_280509_(trackX, thumbY, trackX + SCROLLBAR_WIDTH, thumbY + thumbHeight(),
                        thumbActive ? 0xFFFFFFFF : 0xFFC0C0C0);
            }
            guiGraphics.m_280168_().m_85849_();
        }

        /** Click handling: open the button, or pick a row / close while the popup is open. */
        boolean mouseClicked(double mouseX, double mouseY) {
            if (this.open) {
                if (isOverScrollbar(mouseX, mouseY)) {
                    // A click on the thumb grabs it in place; a click on the track centers the thumb on the cursor.
                    int thumbY = thumbY();
                    boolean onThumb = mouseY >= thumbY && mouseY < thumbY + thumbHeight();
                    // Half the thumb height centers the thumb on the cursor after a click on the
                    // track.
                    this.dragGrabOffset = onThumb ? mouseY - thumbY : thumbHeight() / 2.0;
                    this.draggingScrollbar = true;
                    scrollToMouse(mouseY);
                    return true;
                }
                if (isOverPopup(mouseX, mouseY)) {
                    int index = this.scrollOffset + (int) ((mouseY - popupTop()) / ROW_HEIGHT);
                    // This guards against an index past the value list, which the at-least-one-row
                    // minimum allows when there are no values.
                    if (index < this.values.size()) {
                        T value = this.values.get(index);
                        // The label and closed state are set before onChange runs, so the callback
                        // sees the popup already closed and the new value current.
                        this.current = value;
                        this.open = false;
                        this.onChange.accept(value);
                    }
                    return true; // clicks inside the popup are always consumed
                }
                // A click on the button of a dropdown later in visibleDropdowns is also consumed
                // here, so it only closes this popup.
                this.open = false;
                return true; // click-away closes the popup without being consumed by widgets underneath
            }
            if (isOver(this.x, this.y, this.width, this.height, mouseX, mouseY)) {
                // Only one popup may be open at a time, so the others close first and their drag
                // state resets.
                closeOtherDropdowns(this);
                this.open = true;
                // Start the popup scrolled to keep the current selection visible.
                int selected = Math.max(0, this.values.indexOf(this.current));
                this.scrollOffset = Mth.m_14045_(selected, 0, maxScrollOffset());
                return true;
            }
            return false;
        }

        private void drawVanillaButton(GuiGraphics guiGraphics, int bx, int by, int bw, int bh, boolean highlighted) {
            int state = highlighted ? 2 : 1; // 1 = normal, 2 = hover (as in widgets.png)
            guiGraphics.m_280027_(WIDGETS_LOCATION, bx, by, bw, bh, 20, 4, 200, 20, 0, 46 + state * 20);
        }

        private void drawLabel(GuiGraphics guiGraphics, Component label, int bx, int by, int bw, int bh) {
            Font font = RecipeEncyclopediaScreen.this.f_96547_;
            // The label is trimmed to the button width minus 6 px of padding. max(0) keeps a very
            // narrow button from passing a negative width.
            String text = font.m_92834_(label.getString(), Math.max(0, bw - 6));
            guiGraphics.m_280137_(font, text, bx + bw / 2, by + (bh - 8) / 2, 0xFFFFFF);
        }

        private boolean isOver(int rx, int ry, int rw, int rh, double mx, double my) {
            return mx >= rx && mx < rx + rw && my >= ry && my < ry + rh;
        }
    }

    // Gauge textures: fixed empty bar as base, fill drawn cropped over it.
    private static final ResourceLocation GAUGE_EMPTY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/gauge_empty.png");
    private static final ResourceLocation GAUGE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/gauge.png");
    /** Native gauge width; the fill texture is cropped from its left edge by the unlocked ratio. */
    private static final int GAUGE_WIDTH = 120;
    private static final int GAUGE_HEIGHT = 8;
    /** Height of the collection-rate bar. */
    private static final int COLLECTION_RATE_BAR_HEIGHT = GAUGE_HEIGHT;
    /** Inset of the gauge from the right page's right edge (texture pixels). */
    private static final int COLLECTION_RATE_RIGHT_MARGIN = 10;

    // Detail panel on the right page. All sizes are texture pixels at normal texture scale.
    private static final float DETAIL_ICON_SCALE = 2.0F;
    private static final float DETAIL_NAME_SCALE = 1.0F;
    /** Result-icon size after scaling the 16px item sprite. */
    private static final int DETAIL_ICON_SIZE = Math.round(16 * DETAIL_ICON_SCALE);
    private static final int DETAIL_ICON_TEXT_GAP = 4;
    private static final int DETAIL_NAME_RIGHT_MARGIN = 8;
    /** Right inset of the acquisition text block. */
    private static final int ACQUISITION_TEXT_RIGHT_MARGIN = 4;
    /** Gap between the acquisition area's bottom edge and the footer button top (texture pixels). */
    private static final int ACQUISITION_AREA_BOTTOM_GAP = 1;
    /** Scrollbar column carved out of the acquisition-method area for the wrapped description rows. */
    private static final int ACQUISITION_SCROLLBAR_WIDTH = 3;
    /** Gap between the acquisition text block and its scrollbar. */
    private static final int ACQUISITION_SCROLLBAR_GAP = 2;
    private static final int ACQUISITION_SCROLLBAR_TRACK_COLOR = 0x40000000;
    private static final int ACQUISITION_SCROLLBAR_THUMB_COLOR = 0xFF6B5335;

    /** Recipe-grid background texture: a pre-rendered 120x60 grid panel. */
    private static final ResourceLocation RECIPE_GRID_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/recipe_craft_table.png");
    private static final int RECIPE_GRID_TEXTURE_WIDTH = 120;
    private static final int RECIPE_GRID_TEXTURE_HEIGHT = 60;
    /** Vertical space the grid panel takes up in the detail layout. */
    private static final int RECIPE_GRID_CONSUMED_HEIGHT = RECIPE_GRID_TEXTURE_HEIGHT - 3;
    /** Offset of the first crafting slot from the panel origin (texture pixels). */
    private static final int GRID_ORIGIN_X = 2;
    private static final int GRID_ORIGIN_Y = 3;
    private static final int GRID_CELL_SIZE = 18;
    /** Result icon top-left within the grid panel (texture pixels). */
    private static final int RESULT_ORIGIN_X = 93;
    private static final int RESULT_ORIGIN_Y = 18;
    private static final int RESULT_SIZE = 24;
    private static final float RECIPE_RESULT_SCALE = 1.5F;

    /** Question-mark placeholder shown in each grid slot of a locked entry. */
    private static final ResourceLocation QUESTION_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/question.png");
    private static final int QUESTION_SIZE = 16;

    /** Horizontal divider between the sections on the detail page. */
    private static final ResourceLocation SECTION_DIVIDER_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/gui/recipe_encyclopedia_line.png");
    private static final int SECTION_DIVIDER_WIDTH = 132;
    private static final int SECTION_DIVIDER_HEIGHT = 2;
    private static final int SECTION_DIVIDER_TOP_GAP = 4;
    private static final int SECTION_DIVIDER_BOTTOM_GAP = 4;

    /** Horizontal offset of the crafting grid block inside the detail page. */
    private static final int CRAFTING_GRID_X_OFFSET = 8;

    private void renderCollectionRate(GuiGraphics guiGraphics) {
        // Integer division floors both values: 1 of 3 unlocked shows 33% and fills 120 * 1 / 3 =
        // 40 px. Zero entries are special-cased to avoid dividing by zero. 100% and a full bar
        // appear only when every entry is unlocked.
        int percent = this.totalCount == 0 ? 0 : this.unlockedCount * 100 / this.totalCount;
        String text = this.unlockedCount + "/" + this.totalCount + " (" + percent + "%)";

        int edgeX = leftPos + RIGHT_PAGE_X + RIGHT_PAGE_WIDTH - COLLECTION_RATE_RIGHT_MARGIN;
        int textX = edgeX - this.f_96547_.m_92895_(text);
        int textY = topPos + PAGE_TOP + 6;
        guiGraphics.m_280056_(this.f_96547_, text, textX, textY, 0x3F3F3F, false);

        int gaugeX = edgeX - GAUGE_WIDTH;
        int gaugeY = collectionRateBarY();
        guiGraphics.m_280163_(GAUGE_EMPTY_TEXTURE, gaugeX, gaugeY,
                0, 0, GAUGE_WIDTH, GAUGE_HEIGHT, GAUGE_WIDTH, GAUGE_HEIGHT);
        int filledWidth = this.totalCount == 0
                ? 0 : GAUGE_WIDTH * this.unlockedCount / this.totalCount;
        // The fill is cropped from the left edge of a full-width texture, so the bar grows left to
        // right over the empty gauge.
        if (filledWidth > 0) {
            guiGraphics.m_280163_(GAUGE_TEXTURE, gaugeX, gaugeY,
                    0, 0, filledWidth, GAUGE_HEIGHT, GAUGE_WIDTH, GAUGE_HEIGHT);
        }
    }

    private int collectionRateBarY() {
        return topPos + PAGE_TOP + 2
                + this.f_96547_.f_92715_ + 3;
    }

    /** Top of the detail section, below the collection-rate row plus a gap. */
    private static final int DETAIL_TOP_GAP = 6;
    /** Left margin of the detail content, relative to the right page. */
    private static final int DETAIL_LEFT_MARGIN = 6;

    /**
     * Renders the detail panel for the selected entry: scaled result icon, wrapped name beside it,
     * the crafting grid, then the scrollable acquisition-method rows above the footer.
     */
    private void renderDetailPanel(GuiGraphics guiGraphics) {
        if (this.selectedEntry == null) {
            // A zero range makes the wheel handler ignore the acquisition area while nothing is
            // selected, since it only sees values stored by the last render.
            this.acquisitionMaxScroll = 0;
            return;
        }
        int x = leftPos + RIGHT_PAGE_X + DETAIL_LEFT_MARGIN;
        int y = collectionRateBarY() + GAUGE_HEIGHT + DETAIL_TOP_GAP;

        int maxWidth = 145;

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(x, y, 0);
        guiGraphics.m_280168_().m_85841_(DETAIL_ICON_SCALE, DETAIL_ICON_SCALE, 1.0F);
        guiGraphics.m_280480_(this.selectedEntry.resultItem(), 0, 0);
        guiGraphics.m_280168_().m_85849_();

        int nameX = x + DETAIL_ICON_SIZE + DETAIL_ICON_TEXT_GAP;
        int nameAreaWidth = Math.max(1, maxWidth - DETAIL_ICON_SIZE - DETAIL_ICON_TEXT_GAP - DETAIL_NAME_RIGHT_MARGIN);
        // With DETAIL_NAME_SCALE at 1 this equals nameAreaWidth: 145 - 32 - 4 - 8 = 101 px.
        int nameWrapWidth = Math.max(1, (int) (nameAreaWidth / DETAIL_NAME_SCALE));
        List<FormattedCharSequence> nameLines = this.f_96547_.m_92923_(
                Component.m_237113_(this.selectedEntry.displayName()), nameWrapWidth);
        int scaledLineHeight = Math.round(this.f_96547_.f_92715_ * DETAIL_NAME_SCALE);
        int scaledLineStep = Math.round((this.f_96547_.f_92715_ + 1) * DETAIL_NAME_SCALE);
        // Center the multi-line name block vertically against the icon.
        int nameBlockHeight = scaledLineHeight + (nameLines.size() - 1) * scaledLineStep;
        // Example: with a line height of 9, two lines take 9 + 10 = 19 px and start (32 - 19) / 2
        // = 6 px below the icon top. A name taller than the icon gives a negative offset and
        // starts above it.
        int nameY = y + (DETAIL_ICON_SIZE - nameBlockHeight) / 2;
        for (FormattedCharSequence line : nameLines) {
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(nameX, nameY, 0);
            guiGraphics.m_280168_().m_85841_(DETAIL_NAME_SCALE, DETAIL_NAME_SCALE, 1.0F);
            guiGraphics.m_280649_(this.f_96547_, line, 0, 0, 0x3F3F3F, false);
            guiGraphics.m_280168_().m_85849_();
            nameY += scaledLineStep;
        }

        // Below the icon+name row: crafting grid section, then the divider.
        int detailX = x + 2;
        int top = y + DETAIL_ICON_SIZE + DETAIL_TOP_GAP;
        // nameY now points past the last name line, so a name taller than the icon pushes the
        // crafting grid down.
        int detailY = Math.max(nameY, top) + 2;
        detailY = renderCraftingGrid(guiGraphics, x, detailY);

        int dividerY = detailY + SECTION_DIVIDER_TOP_GAP;
        guiGraphics.m_280163_(SECTION_DIVIDER_TEXTURE, detailX, dividerY,
                0, 0, SECTION_DIVIDER_WIDTH, SECTION_DIVIDER_HEIGHT, SECTION_DIVIDER_WIDTH, SECTION_DIVIDER_HEIGHT);
        detailY = dividerY + SECTION_DIVIDER_HEIGHT + SECTION_DIVIDER_BOTTOM_GAP;

        guiGraphics.m_280614_(this.f_96547_,
                Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition_method"),
                x, detailY, 0x3F3F3F, false);
        detailY += this.f_96547_.f_92715_ + 2;
        Component bullet = Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.bullet");
        int bulletWidth = this.f_96547_.m_92852_(bullet);
        // The text starts after the bullet, so the bullet width is taken out of the wrap width.
        // Continuation rows keep the same indent without a bullet.
        int acquisitionWrapWidth = Math.max(1, maxWidth - ACQUISITION_TEXT_RIGHT_MARGIN - bulletWidth);
        int lineStep = this.f_96547_.f_92715_ + 1;
        // The area ends one pixel above the footer button top, so rows never overlap the back
        // button.
        int areaBottom = topPos + FOOTER_Y_OFFSET - ACQUISITION_AREA_BOTTOM_GAP;
        // The +1 is there because the last row needs no trailing gap pixel. With a lineStep of 10,
        // 50 px of space fits (50 + 1) / 10 = 5 rows. At least one row is always shown, even when
        // the footer crowds the area.
        int visibleRows = Math.max(1, (areaBottom - detailY + 1) / lineStep);
        List<AcquisitionRow> rows = wrapAcquisitionRows(acquisitionWrapWidth);
        boolean scrollable = rows.size() > visibleRows;
        if (scrollable) {
            // Reserve the scrollbar column only when it is actually drawn.
            rows = wrapAcquisitionRows(Math.max(1,
                    acquisitionWrapWidth - ACQUISITION_SCROLLBAR_WIDTH - ACQUISITION_SCROLLBAR_GAP));
        }
        this.acquisitionMaxScroll = scrollable ? rows.size() - visibleRows : 0;
        // The scroll is clamped every frame because the row count changes with the selected entry
        // and the wrap width. The wheel handler reads the range left by the last frame.
        this.acquisitionScroll = Mth.m_14045_(this.acquisitionScroll, 0, this.acquisitionMaxScroll);
        this.acquisitionAreaTop = detailY;
        this.acquisitionAreaBottom = areaBottom;
        int textTop = detailY;
        int lastRow = Math.min(rows.size(), this.acquisitionScroll + visibleRows);
        for (int i = this.acquisitionScroll; i < lastRow; i++) {
            AcquisitionRow row = rows.get(i);
            if (row.bullet()) {
                guiGraphics.m_280614_(this.f_96547_, bullet, x, detailY, 0x3F3F3F, false);
            }
            guiGraphics.m_280649_(this.f_96547_, row.text(), x + bulletWidth, detailY, 0x3F3F3F, false);
            detailY += lineStep;
        }
        if (scrollable) {
            int trackX = x + maxWidth - ACQUISITION_TEXT_RIGHT_MARGIN - ACQUISITION_SCROLLBAR_WIDTH;
            // This uses the same one-pixel trim as visibleRows, so the track ends at the bottom of
            // the last text row rather than after its gap.
            int trackHeight = visibleRows * lineStep - 1;
            int thumbHeight = Math.max(6, trackHeight * visibleRows / rows.size());
            // A scrollable area guarantees acquisitionMaxScroll is at least 1 here, so this
            // division is defined.
            int thumbY = textTop + (trackHeight - thumbHeight) * this.acquisitionScroll / this.acquisitionMaxScroll;
            guiGraphics.m_280509_(trackX, textTop, trackX + ACQUISITION_SCROLLBAR_WIDTH,
                    textTop + trackHeight, ACQUISITION_SCROLLBAR_TRACK_COLOR);
            guiGraphics.m_280509_(trackX, thumbY, trackX + ACQUISITION_SCROLLBAR_WIDTH,
                    thumbY + thumbHeight, ACQUISITION_SCROLLBAR_THUMB_COLOR);
        }
    }

    /** One wrapped row of the acquisition paragraphs; only the first wrapped line of a paragraph bullets. */
    private record AcquisitionRow(FormattedCharSequence text, boolean bullet) {
    }

    /** Wrap the acquisition paragraphs to the available text width, keeping the bullet-role association per line. */
    private List<AcquisitionRow> wrapAcquisitionRows(int wrapWidth) {
        List<AcquisitionRow> rows = new ArrayList<>();
        for (Component line : acquisitionLines(this.selectedEntry)) {
            boolean firstLine = true;
            // Each paragraph wraps on its own, so only its first row carries the bullet.
            for (FormattedCharSequence wrapped : this.f_96547_.m_92923_(line, wrapWidth)) {
                rows.add(new AcquisitionRow(wrapped, firstLine));
                firstLine = false;
            }
        }
        return rows;
    }

    /**
     * The hit area uses the whole right-page width and the vertical bounds stored by the last
     * renderDetailPanel call.
     */
    private boolean isOverAcquisitionArea(double mouseX, double mouseY) {
        int areaX = leftPos + RIGHT_PAGE_X;
        return mouseX >= areaX && mouseX < areaX + RIGHT_PAGE_WIDTH
                && mouseY >= this.acquisitionAreaTop && mouseY < this.acquisitionAreaBottom;
    }

    /**
     * Renders the crafting section; returns the y below it. Locked entries show a question-mark placeholder
     * in every grid slot; unlocked entries show the recipe's ingredients. The result icon is always drawn.
     */
    private int renderCraftingGrid(GuiGraphics guiGraphics, int x, int y) {
        x += CRAFTING_GRID_X_OFFSET;
        guiGraphics.m_280614_(this.f_96547_,
                Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.crafting_recipe"),
                x, y, 0x3F3F3F, false);
        // The grid panel sits below the section label.
        y += this.f_96547_.f_92715_ + 3;
        guiGraphics.m_280163_(RECIPE_GRID_TEXTURE, x, y,
                0, 0, RECIPE_GRID_TEXTURE_WIDTH, RECIPE_GRID_TEXTURE_HEIGHT,
                RECIPE_GRID_TEXTURE_WIDTH, RECIPE_GRID_TEXTURE_HEIGHT);

        boolean unlocked = this.selectedEntry.unlocked();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // +1: the slot texture inside the panel is padded by 1px, so sprites align to slot+1.
                int slotX = x + GRID_ORIGIN_X + 1 + col * GRID_CELL_SIZE;
                int slotY = y + GRID_ORIGIN_Y + 1 + row * GRID_CELL_SIZE;
                if (!unlocked) {
                    guiGraphics.m_280163_(QUESTION_TEXTURE, slotX, slotY,
                            0, 0, QUESTION_SIZE, QUESTION_SIZE, QUESTION_SIZE, QUESTION_SIZE);
                } else {
                    ItemStack stack = this.recipeGridIcons[row * 3 + col];
                    if (!stack.m_41619_()) {
                        guiGraphics.m_280480_(stack, slotX, slotY);
                    }
                }
            }
        }

        guiGraphics.m_280168_().m_85836_();
        // The 16 px item sprite scaled by 1.5 gives 24 px, matching RESULT_SIZE.
        guiGraphics.m_280168_().m_252880_(x + RESULT_ORIGIN_X, y + RESULT_ORIGIN_Y, 0);
        guiGraphics.m_280168_().m_85841_(RECIPE_RESULT_SCALE, RECIPE_RESULT_SCALE, 1.0F);
        guiGraphics.m_280480_(this.selectedEntry.resultItem(), 0, 0);
        guiGraphics.m_280168_().m_85849_();

        // The panel counts as 57 px tall (60 - 3), and the caller places the divider from this y.
        return y + RECIPE_GRID_CONSUMED_HEIGHT;
    }

    /** Localized description paragraphs for the entry's acquisition type; uses the generic line when no source name is known. */
    private static List<Component> acquisitionLines(RecipeCodexEntry entry) {
        AcquisitionType type = RecipeCodexEntries.acquisitionTypeOf(entry);
        Component sourceName = RecipeCodexEntries.acquisitionSourceNameOf(entry);
        // Random always adds the villager line as a second paragraph. The other types give one
        // paragraph, using the generic detail key when no source name is known.
        return switch (type) {
            case RANDOM -> List.of(randomAcquisitionLine(entry),
                    Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.random_villager"));
            case STRUCTURE -> List.of(sourceName != null
                    ? Component.m_237110_("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.named",
                            sourceName)
                    : Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.detail"));
            case MOB_KILL -> List.of(sourceName != null
                    ? Component.m_237110_("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.named",
                            sourceName)
                    : Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.detail"));
            case ADVANCEMENT -> List.of(sourceName != null
                    ? Component.m_237110_("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.named",
                            sourceName)
                    : Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.detail"));
        };
    }

    /** Random acquisition may be constrained to a specific structure theme. */
    private static Component randomAcquisitionLine(RecipeCodexEntry entry) {
        ResourceLocation structure = RecipeCodexEntries.structureThemeOf(entry);
        // With no structure theme, the line uses the same key as the random filter label.
        if (structure == null) {
            return Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.random");
        }
        Component structureName = RecipeCodexEntries.structureNameOf(structure);
        return structureName != null
                ? Component.m_237110_("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.named",
                        structureName)
                : Component.m_237115_("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.detail");
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
