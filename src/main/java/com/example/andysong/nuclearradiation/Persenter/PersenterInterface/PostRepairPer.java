package com.example.andysong.nuclearradiation.Persenter.PersenterInterface;

public interface PostRepairPer {
    /**
     * Nine positional arguments; the String ones can be swapped without any compile error.
     */
    void postrepair(String name, int age, String type, int weixiuleixing, String introduce, String yonghumingcheng, String jishu, String vin, String Picture);
}
