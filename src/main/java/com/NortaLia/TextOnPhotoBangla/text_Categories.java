package com.NortaLia.TextOnPhotoBangla;

/**
 * One picture of the grid: its name and its drawable resource id.
 */
public class text_Categories {
    private String name;
    private int image_id;

    public text_Categories(String name, int image_id) {
        this.name = name;
        this.image_id = image_id;
    }

    public String getName() {
        return name;
    }

    public int getImage_id() {
        return image_id;
    }
}
