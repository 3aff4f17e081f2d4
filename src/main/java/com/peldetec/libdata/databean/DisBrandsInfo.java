/*
 * Brand entry with read-only id and name strings and a public checked flag. The flag starts false
 * and callers can toggle it either directly or through setChecked.
 */
package com.peldetec.libdata.databean;

public class DisBrandsInfo {

    private String brand_id;
    public boolean checked;
    private String name;

    public String getBrand_id() {
        return brand_id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }
}
