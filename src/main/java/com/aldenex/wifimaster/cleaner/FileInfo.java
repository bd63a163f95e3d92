/*
 * Snapshot of one file or directory for the cleaner. Name, absolute path, size and modification
 * time are read once from a java.io.File at construction and never refreshed. Only the type and
 * the two independent flags, checked and selected, can change afterwards.
 */
package com.aldenex.wifimaster.cleaner;

import java.io.File;

public class FileInfo {

    public static final int TYPE_FILE = 0;              //文件
    public static final int TYPE_DIRECTORY = 1;          //文件夹

    private boolean checked;          //是否被勾选
    private boolean selected;         //文件是否被选中
    private String name;              //名字
    private String path;              //路径
    private int type = TYPE_FILE;         //是文件还是文件夹
    private long size;                //大小
    private long modifiedTime;        //修改时间

    /**
     * Always tags the entry as TYPE_FILE, so a directory passed here needs setType(TYPE_DIRECTORY)
     * afterwards.
     */
    public FileInfo(File file) {
        this(TYPE_FILE,file);
    }

    public FileInfo(int type,File file){
        this.type = type;
        this.path = file.getAbsolutePath();
        // File.length and lastModified give 0 for a missing file, so such an entry shows size 0
        // and time 0.
        this.size = file.length();
        this.modifiedTime = file.lastModified();
        this.name = file.getName();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
