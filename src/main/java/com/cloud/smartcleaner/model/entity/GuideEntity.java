/*
 * Carries one guide page's data in public fields: a features text, an image resource id and an
 * introduction line.
 */
package com.cloud.smartcleaner.model.entity;

public class GuideEntity {

    // 各界面的 特点数据封装

    public String features; // 各界面的 特点
    public int imageRes;
    public String introduction; // 欢迎语


    @Override
    public String toString() {
        return "GuideEntity{" +
                "imageRes=" + imageRes +
                ", features='" + features + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }
}
