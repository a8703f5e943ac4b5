// Stand-in for Minecraft's Screen: a titled GUI page that (re)builds its widgets in init().
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Screen's own state lives in the fields below; width and height are public.
 */
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    /**
     * In this stub the widget only joins the children list, which children() returns in order;
     * Minecraft's Screen also files it among its renderables and narratables.
     */
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public void removed() {
    }

    /** Stand-in: the widgets added in init(), in order, for typing into and pressing. */
    public List<AbstractWidget> children() {
        return children;
    }
}
