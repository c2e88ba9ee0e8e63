/*
 * What a fission adapter's onDownloadConfirm carries to the host when an ad starts an app download.
 */
package unnamed;

public class DownloadConfirmInfo {
}
