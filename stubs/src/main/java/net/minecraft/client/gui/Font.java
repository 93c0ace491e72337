// Stand-in for Minecraft's font: nothing is drawn.
package net.minecraft.client.gui;

public class Font {}
