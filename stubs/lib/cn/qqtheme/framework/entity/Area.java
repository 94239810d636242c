// Stand-in for AndroidPicker (cn.qqtheme.framework): base of the area entities.
package cn.qqtheme.framework.entity;

/** A named area: province, city or county. */
public abstract class Area {

    private String areaName;

    public Area() {
    }

    public Area(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
