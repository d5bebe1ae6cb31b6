/*
 * Plain data holder for one picture download record row, one public string field per column.
 */
package app.db.entity;

// 图片下载记录，对应表 PicDownloadRecordEntity
public class PicDownloadRecordEntity {
    public String finalPicName;
    public String saveName;
    public String reflectSavePath;
    public String fialPicPath;
    public String finalPicPrintPath;
    public String extension;
}
