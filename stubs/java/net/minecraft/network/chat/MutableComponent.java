// Stand-in for Minecraft's MutableComponent: the one component class here.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final ComponentContents contents;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public String getString() {
        return contents.text();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the read-out text matches; Minecraft compares contents, style and siblings.
        return o instanceof Component c && c.getString().equals(getString());
    }

    @Override
    public int hashCode() {
        return getString().hashCode();
    }

    @Override
    public String toString() {
        return getString();
    }
}
