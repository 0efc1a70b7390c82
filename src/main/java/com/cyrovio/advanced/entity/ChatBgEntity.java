package com.cyrovio.advanced.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat background of the server's list. An SVG background (is_svg 1) is drawn in colours
 * taken from light_colors or dark_colors by the theme; cover is its thumbnail. A blank one (all
 * empty) stands for "no background".
 */
public class ChatBgEntity {
    public String url = "";
    public String cover = "";
    public int is_svg;
    public List<String> light_colors = new ArrayList<>();
    public List<String> dark_colors = new ArrayList<>();
}
