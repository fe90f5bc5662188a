package app.json

// In the order of Play's purchaseState values (0, 1, 2).
enum class PurchaseStatus { PURCHASED, CANCELED, PENDING }
