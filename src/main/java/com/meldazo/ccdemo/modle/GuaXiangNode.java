/*
 * Holds a compass reading as five values: title, degree, description and fate as strings, and
 * position as a PositionBean that groups eight EntityGuaXiangOne areas. There is no constructor
 * taking values and there are no setters, so the fields can only be filled by reflection. Until
 * then every getter returns null.
 */
package com.meldazo.ccdemo.modle;

public class GuaXiangNode {

    private String degree;
    private String description;
    private String fate;
    private PositionBean position;
    private String title;

    public String getDegree() {
        return degree;
    }

    public String getDescription() {
        return description;
    }

    public String getFate() {
        return fate;
    }

    public PositionBean getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The eight areas are fixed fields named area0 through area7 rather than a list, so each one
     * is read through its own getter. An area that was never filled stays null.
     */
    public static class PositionBean {

        private EntityGuaXiangOne area0;
        private EntityGuaXiangOne area1;
        private EntityGuaXiangOne area2;
        private EntityGuaXiangOne area3;
        private EntityGuaXiangOne area4;
        private EntityGuaXiangOne area5;
        private EntityGuaXiangOne area6;
        private EntityGuaXiangOne area7;

        public EntityGuaXiangOne getArea0() {
            return area0;
        }

        public EntityGuaXiangOne getArea1() {
            return area1;
        }

        public EntityGuaXiangOne getArea2() {
            return area2;
        }

        public EntityGuaXiangOne getArea3() {
            return area3;
        }

        public EntityGuaXiangOne getArea4() {
            return area4;
        }

        public EntityGuaXiangOne getArea5() {
            return area5;
        }

        public EntityGuaXiangOne getArea6() {
            return area6;
        }

        public EntityGuaXiangOne getArea7() {
            return area7;
        }
    }
}
